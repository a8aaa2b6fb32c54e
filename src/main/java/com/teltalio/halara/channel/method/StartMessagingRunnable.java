/*
 * Opens the support messaging screen. It builds a messaging configuration with three engines and
 * one configuration, registers the engine list to obtain a key, and wraps both in a
 * MessagingConfiguration. That configuration goes into an Intent extra for MessagingActivity,
 * started from the holder's activity. Finally it reports true to the Flutter caller.
 */
package com.teltalio.halara.channel.method;

import android.content.Context;
import android.content.Intent;

import io.flutter.plugin.common.MethodChannel;

import messaging.MessagingConfigurationBuilder;
import messaging.MessagingEngine;

import com.teltalio.halara.R;

import java.util.Arrays;

import zendesk.answerbot.AnswerBotEngine;
import zendesk.chat.ChatEngine;
import zendesk.classic.messaging.EngineListRegistry;
import zendesk.classic.messaging.MessagingActivity;
import zendesk.classic.messaging.MessagingConfiguration;
import zendesk.configurations.Configuration;

public final class StartMessagingRunnable implements Runnable {
   public final AnswerBotEngine answerBotEngine;
   public final ChatEngine chatEngine;
   public final MessagingEngine messagingEngine;
   public final CustomerServiceChannel contextHolder;
   public final Configuration configuration;
   public final MethodChannel.Result resultCallback;

   public StartMessagingRunnable(AnswerBotEngine answerBotEngine, ChatEngine chatEngine, MessagingEngine messagingEngine, CustomerServiceChannel contextHolder, Configuration configuration, MethodChannel.Result resultCallback) {

      this.answerBotEngine = answerBotEngine;
      this.chatEngine = chatEngine;
      this.messagingEngine = messagingEngine;
      this.contextHolder = contextHolder;
      this.configuration = configuration;
      this.resultCallback = resultCallback;
   }

   @Override
   public final void run() {
      MessagingConfigurationBuilder builder = MessagingActivity.builder();
      // The icon, title and bot label are fixed here rather than taken from the call.
      builder.avatarIconRes = R.mipmap.ic_launcher;
      builder.toolbarTitle = "Sunfield";
      builder.botLabel = "Sunfield";
      builder.engines = Arrays.asList(new MessagingEngine[]{this.answerBotEngine, this.chatEngine, this.messagingEngine});
      builder.multilineOptionsEnabled = true;
      Context context = this.contextHolder.getActivity();
      builder.configurations = Arrays.asList(new Configuration[]{this.configuration});
      // Registration has to come before the MessagingConfiguration is built, because the key it
      // returns is passed into that constructor.
      String engineKey = EngineListRegistry.INSTANCE.register(builder.engines);
      MessagingConfiguration messagingConfiguration = new MessagingConfiguration(builder, engineKey, 0);
      Intent intent = new Intent(context, MessagingActivity.class);
      // putExtra only accepts a Serializable or Parcelable value, so the configuration must be one
      // of these to travel in the Intent.
      intent.putExtra("ZENDESK_CONFIGURATION", messagingConfiguration);
      context.startActivity(intent);
      // Success is reported as soon as startActivity returns, not when the screen appears. If any
      // step above throws, the Flutter result is never answered.
      resultCallback.success(Boolean.TRUE);
   }
}
