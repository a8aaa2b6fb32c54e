/*
 * Draws press ripples for a Compose node through a platform ripple host view. Presses reach
 * handleInteraction, which starts a ripple on a host view kept in z, and Release or Cancel end it
 * through d(). w receives the size, stores it and the radius, then replays presses that were
 * queued in pendingInteractions before the node had a size. y0 draws any animation held in
 * animation, then refreshes the host view and draws it. Attaching the node launches a coroutine in
 * its scope.
 */
package androidx.compose.material.ripple

import android.view.View
import androidx.collection.o0_2
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.material3.a2_2
import androidx.compose.ui.node.i_2
import androidx.compose.ui.node.n_2
import androidx.compose.ui.node.u_2
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.q_2
import kotlin.reflect.w_2
import kotlinx.coroutines.launch
import math.MathUtils
import shared.CommonUtils

abstract class AbstractRippleNode(
    @JvmField val interactionSource: androidx.compose.foundation.interaction.l_2,
    @JvmField val bounded: Boolean,
    @JvmField val targetRadius: Float,
    @JvmField val color: a2_2,
    @JvmField val rippleAlpha: Function0<*>
) : q_2(), i_2, n_2, u_2 {
    @JvmField
    var animation: r_2? = null
    @JvmField
    var radius = 0.0f
    @JvmField
    var hasSize = false
    @JvmField
    var size = 0L
    @JvmField
    val pendingInteractions = o0_2<PressInteraction>()

    override fun P0(): Boolean = false

    override fun S0() {
        O0().launch(block = `RippleNode$onAttach$1`(this, null))
    }

    /**
     * Assumes the node is an AndroidRippleNode, because every branch casts this to that type.
     * RippleInteractionCollector queues presses until hasSize is true, so size and radius are
     * already set when a press arrives here.
     */
    fun handleInteraction(interaction: PressInteraction) {
        if (interaction is PressInteraction.Press) {
            val currentSize = this.size
            val currentRadius = this.radius
            val node = this as AndroidRippleNode
            var container = node.y
            // The container is created on the first press and cached in y, so later presses reuse
            // it.
            if (container == null) {
                container = CommonUtils.createRippleContainer(
                    CommonUtils.findNearestViewGroup(
                        androidx.compose.ui.node.l_2.h(node, AndroidCompositionLocals_androidKt.f) as View
                    )
                )
                node.y = container
            }
            val rippleHostView = container!!.a(node)
            val roundedRadius = MathUtils.roundToInt(currentRadius)
            val rippleColor = node.color.a()
            val alpha = (node.rippleAlpha.invoke() as h).d
            rippleHostView.b(
                interaction,
                node.bounded,
                currentSize,
                roundedRadius,
                rippleColor,
                alpha,
                `AndroidRippleNode$addRipple$1$1$1`(node)
            )
            // Keeping the host view in z lets Release, Cancel and y0 reach the ripple that this
            // press started.
            node.z = rippleHostView
            androidx.compose.ui.node.l_2.l(node)
        } else if (interaction is PressInteraction.Release) {
            // Release and Cancel do the same thing. With no earlier Press, z is null and nothing
            // happens.
            val rippleHostView = (this as AndroidRippleNode).z
            if (rippleHostView != null) {
                rippleHostView.d()
            }
        } else if (interaction is PressInteraction.Cancel) {
            val rippleHostView = (this as AndroidRippleNode).z
            if (rippleHostView != null) {
                rippleHostView.d()
            }
        }
    }

    override fun w(size: Long) {
        this.hasSize = true
        val density = androidx.compose.ui.node.l_2.w(this).z
        this.size = w_2.v0(size)
        val f = this.targetRadius
        // A NaN target radius means the radius is derived from density, bounded and size by j_2.a.
        // Otherwise the target is converted to pixels, so 20 at density 2 gives 40.
        this.radius = if (f.isNaN()) {
            j_2.a(density, this.bounded, this.size)
        } else {
            density.toPx(f)
        }
        // Replays the press interactions that arrived before the first measure.
        val pending = this.pendingInteractions
        val objArrA = pending.a
        val count = pending.b
        for (i2 in 0 until count) {
            this.handleInteraction(objArrA[i2] as PressInteraction)
        }
        pending.h()
    }

    override fun y0(c: androidx.compose.ui.graphics.drawscope.c_2) {
        val drawScope0 = c as androidx.compose.ui.node.e0_2
        drawScope0.a()
        val animation: r_2? = this.animation
        if (animation != null) {
            animation.a(drawScope0, this.radius, this.color.a())
        }
        val node = this as AndroidRippleNode
        val canvas = drawScope0.a.b.o()
        val rippleHostView: RippleHostView? = node.z
        if (rippleHostView != null) {
            // The host view is updated on each draw with the stored size, rounded radius, color
            // and current alpha, so a new size or alpha takes effect before it is drawn.
            rippleHostView.e(
                node.size,
                MathUtils.roundToInt(node.radius),
                node.color.a(),
                (node.rippleAlpha.invoke() as h).d
            )
            rippleHostView.draw(androidx.compose.ui.graphics.c_2.a(canvas))
        }
    }
}
