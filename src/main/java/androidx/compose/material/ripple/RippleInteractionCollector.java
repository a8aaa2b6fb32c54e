/*
 * Collects interaction events for ripples. The kind given at construction chooses how each event
 * is handled, and the scope is passed on to handlers that animate. Kind 0 drives a ripple host
 * view from press events for the target instance and forwards other interactions to instance.b.
 * Any other kind feeds an AbstractRippleNode: presses are handled or queued, and the rest go to a
 * ripple animation created on demand. emit always returns Unit without suspending.
 */
package androidx.compose.material.ripple;

import androidx.compose.foundation.interaction.Interaction;
import androidx.compose.foundation.interaction.PressInteraction;
import androidx.compose.runtime.k2_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.c0_2;
import kotlinx.coroutines.flow.FlowCollector;

import shared.CommonUtils;

public final class RippleInteractionCollector implements FlowCollector {
    public final int kind;
    public final Object target;
    public final c0_2 scope;

    public RippleInteractionCollector(Object target, c0_2 scope, int kind) {
        this.kind = kind;
        this.target = target;
        this.scope = scope;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (kind) {
            // For kind 0, target must be an m_2. The Press, Release and Cancel branches further
            // require it to be an a_2, since each casts it.
            case 0: {
                Interaction interaction = (Interaction) value;
                m_2 instance = (m_2) target;
                if (interaction instanceof PressInteraction.Press) {
                    PressInteraction.Press press = (PressInteraction.Press) interaction;
                    a_2 androidInstance = (a_2) instance;
                    RippleContainer container = androidInstance.h;
                    // The container is built from g on the first press and cached in h for later
                    // presses.
                    if (container == null) {
                        container = CommonUtils.createRippleContainer(androidInstance.g);
                        androidInstance.h = container;
                    }
                    RippleHostView rippleHostView = container.a(androidInstance);
                    long size = androidInstance.k;
                    int radius = androidInstance.l;
                    long color = ((androidx.compose.ui.graphics.r_2) androidInstance.e.getValue()).a;
                    float alpha = ((h) androidInstance.f.getValue()).d;
                    Function0 onInvalidateRipple = androidInstance.m;
                    // Size, radius, color and alpha come from the instance's k, l, e and f fields.
                    // The host view is then kept in state holder i so that Release and Cancel can
                    // find it.
                    rippleHostView.b(press, androidInstance.c, size, radius, color, alpha, onInvalidateRipple);
                    ((k2_2) androidInstance.i).setValue(rippleHostView);
                } else if (interaction instanceof PressInteraction.Release) {
                    RippleHostView rippleHostView = (RippleHostView) ((k2_2) ((a_2) instance).i).getValue();
                    if (rippleHostView != null) {
                        rippleHostView.d();
                    }
                } else if (interaction instanceof PressInteraction.Cancel) {
                    RippleHostView rippleHostView2 = (RippleHostView) ((k2_2) ((a_2) instance).i).getValue();
                    if (rippleHostView2 != null) {
                        rippleHostView2.d();
                    }
                } else {
                    // Interactions that are not presses are handed to instance.b together with the
                    // collector's scope.
                    instance.b.b(interaction, scope);
                }
                return Unit.INSTANCE;
            }
            // For any kind other than 0, target must be an AbstractRippleNode.
            default: {
                Interaction interaction = (Interaction) value;
                AbstractRippleNode node = (AbstractRippleNode) target;
                if (interaction instanceof PressInteraction) {
                    // Once the node has been measured, presses go straight to handleInteraction.
                    if (node.hasSize) {
                        node.handleInteraction((PressInteraction) interaction);
                    } else {
                        // Press interactions arriving before the first measure are replayed later.
                        node.pendingInteractions.f((PressInteraction) interaction);
                    }
                } else {
                    r_2 animation = node.animation;
                    // The animation is created once, from the node's bounded flag and alpha
                    // supplier. It is kept in animation so that later non-press interactions reuse
                    // it.
                    if (animation == null) {
                        Function0 rippleAlpha = node.rippleAlpha;
                        boolean bounded = node.bounded;
                        animation = new r_2(bounded, rippleAlpha);
                        androidx.compose.ui.node.l_2.l(node);
                        node.animation = animation;
                    }
                    animation.b(interaction, scope);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
