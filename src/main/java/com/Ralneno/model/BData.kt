package com.Ralneno.model

/**
 * No caller reads its content.
 */
class BData
