package com.lanrovo.cmp.utils.tcf

/**
 * A decoded TCF consent string, as the served iabtcf decoder gives it.
 */
typealias TCString = com.iabtcf.decoder.TCString
