package com.Ralneno.model

/**
 * An entry of ChattingDataModel.text; no caller reads its content.
 */
class AllText
