/*
 * Lets the consent package use the ad SDK's Language type.
 */
package com.lanrovo.cmp.utils.consent

typealias Language = com.soltebex.util.consent.Language
