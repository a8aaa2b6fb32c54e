/*
 * Runnable that sends three attribution strings over a Flutter MethodChannel taken from
 * channelHolder. Action 0 calls setAttributionArgs, and any other action calls submitApplication.
 * Both send the same map of attr_key, mediaSource and campaign.
 */
package com.teltalio.halara.channel.method;

import java.util.HashMap;

import io.flutter.plugin.common.MethodChannel;

public final class AttributionRunnable implements Runnable {
   public final int action;
   public final String attributionKey;
   public final String mediaSource;
   public final String campaign;
   public final WebAttributionChannel channelHolder;

   public AttributionRunnable(String attributionKey, String mediaSource, String campaign, WebAttributionChannel channelHolder, int action) {
      this.action = action;
      this.attributionKey = attributionKey;
      this.mediaSource = mediaSource;
      this.campaign = campaign;
      this.channelHolder = channelHolder;
   }

   @Override
   public final void run() {
      // Only 0 selects setAttributionArgs; every other value, not just 1, falls through to
      // submitApplication.
      switch (action) {
         case 0: {
            HashMap<String, String> data = new HashMap<>();
            data.put("attr_key", attributionKey);
            data.put("mediaSource", mediaSource);
            data.put("campaign", campaign);
            final MethodChannel methodChannel = (MethodChannel) channelHolder.b;
            // When no channel is set, the data is dropped and nothing is reported.
            if (methodChannel != null) {
               // Because the result callback is null, any reply or error from the other side is
               // ignored.
               methodChannel.invokeMethod("setAttributionArgs", data, null);
            }
            return;
         }
         default: {
            HashMap<String, String> data = new HashMap<>();
            data.put("attr_key", attributionKey);
            data.put("mediaSource", mediaSource);
            data.put("campaign", campaign);
            final MethodChannel methodChannel = (MethodChannel) channelHolder.b;
            if (methodChannel != null) {
               methodChannel.invokeMethod("submitApplication", data, null);
            }
            return;
         }
      }
   }
}
