/*
 * Builds Google Pay request JSON: a base object with API version 2.0, and a CARD payment method.
 * The method's networks, auth methods and billing flag come from a caller's config, with default
 * lists when these are missing. Its gateway tokenization parameters are copied from the same
 * config.
 */
package com.teltalio.halara.utils;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class GooglePayRequestBuilder {
   public static final List allowedCardNetworks = CollectionsKt.listOf(new String[]{"AMEX", "DISCOVER", "INTERAC", "JCB", "MASTERCARD", "VISA"});
   public static final List allowedAuthMethods = CollectionsKt.listOf(new String[]{"PAN_ONLY", "CRYPTOGRAM_3DS"});
   public static final JSONObject baseConfig;

   static {
      try {
         JSONObject config = new JSONObject();
         config.put("apiVersion", 2);
         config.put("apiVersionMinor", 0);
         baseConfig = config;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public static JSONObject buildCardPaymentMethod(JSONObject config) {
      try {
         JSONObject cardPaymentMethod = new JSONObject();
         // optJSONArray returns null when the key is missing or its value is not an array, and the
         // six default networks are then used.
         JSONArray allowedNetworks = config.optJSONArray("allowedCardNetworks") == null ? new JSONArray((Collection)allowedCardNetworks) : config.optJSONArray("allowedCardNetworks");
         JSONArray allowedAuth = config.optJSONArray("allowedAuthMethods") == null ? new JSONArray((Collection)allowedAuthMethods) : config.optJSONArray("allowedAuthMethods");
         // optBoolean gives false when the key is absent or its value cannot be read as a boolean.
         boolean billingAddressRequired = Boolean.valueOf(config.optBoolean("billingAddressRequired"));
         // This may be null. JSONObject.put with a null value removes the key, so the tokenization
         // parameters are then left out.
         JSONObject paymentGateWay = config.optJSONObject("paymentGateWayParametersMap");
         JSONObject parameters = new JSONObject();
         parameters.put("allowedAuthMethods", allowedAuth);
         parameters.put("allowedCardNetworks", allowedNetworks);
         parameters.put("billingAddressRequired", billingAddressRequired);
         cardPaymentMethod.put("type", "CARD");
         cardPaymentMethod.put("parameters", parameters);

         JSONObject tokenizationSpecification = new JSONObject();
         tokenizationSpecification.put("type", "PAYMENT_GATEWAY");
         tokenizationSpecification.put("parameters", paymentGateWay);

         cardPaymentMethod.put("tokenizationSpecification", tokenizationSpecification);
         return cardPaymentMethod;
      } catch (JSONException jsonException) {
         return null;
      }
   }

   // Rethrows the original throwable unchanged, without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
