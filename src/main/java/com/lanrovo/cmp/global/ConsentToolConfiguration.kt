package com.lanrovo.cmp.global

/**
 * How the consent screen looks: its background (a drawable or colour resource) and its size in
 * pixels (0 keeps the window's own size).
 */
class ConsentToolConfiguration(val homeBackgroundRes: Int, val consentToolWidth: Int, val consentToolHeight: Int)
