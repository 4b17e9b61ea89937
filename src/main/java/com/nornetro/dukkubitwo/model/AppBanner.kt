/*
 * Pairs a result code and message with a mutable ArrayList of AppBannerList entries.
 */
package com.nornetro.dukkubitwo.model

import java.util.ArrayList

data class AppBanner(var resultCode: String, var resultMessage: String, var result: ArrayList<AppBannerList>)
