/*
 * Holds a fixed, immutable set of host names that other code can check hosts against. Only
 * membership is defined here, so any matching rules live with the caller.
 */
package com.teltalio.halara.utils

object DomainAllowlist {
    /**
     * Entries are exact host strings with no wildcards, schemes or ports. A set lookup matches
     * only an identical string, so unlisted subdomains, case differences or hosts with ports do
     * not match.
     */
    val allowedDomains: Set<String> = setOf(
        "m.shopbrand-com.example",
        "m.test.devteam.example",
        "m-qa.devteam.example",
        "shopbrand-com.example",
        "shop.shopbrand-com.example",
        "brandsite-com.example",
        "brandsite-plus.myshopify.example",
        "shopbrand-de.example",
        "de-qa.devteam.example",
        "mx-qa.devteam.example",
        "shopbrand-com-mx.example",
        "brandsite-com-mx.example",
        "es-qa.devteam.example",
        "es.shopbrand-com.example",
        "shopbrand-es.example",
        "shopbrand-co-uk.example",
        "brandsite-co-uk.example",
        "uk-qa.devteam.example",
        "uk.test.devteam.example",
        "shopbrand-au.example",
        "au-qa.devteam.example",
        "shopbrand-jp.example",
        "jp-qa.devteam.example",
        "shopbrand-co-kr.example",
        "kr-qa.devteam.example",
        "shopbrand-fr.example",
        "fr-qa.devteam.example",
        "applink.shopbrand-com.example",
        "ca.shopbrand-com.example",
        "ca-qa.devteam.example",
        "eur.shopbrand-com.example",
        "eur-qa.devteam.example",
        "applink.brandsite-com.example",
    )
}
