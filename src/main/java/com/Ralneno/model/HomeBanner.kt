package com.Ralneno.model

/**
 * The home page's banner; no caller reads its content.
 */
class HomeBanner
