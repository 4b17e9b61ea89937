/*
 * Describes one banner with a required image path and link, a nullable section and deepLink, and
 * two boolean flags.
 */
package com.nornetro.dukkubitwo.model

data class AppBannerList(var imgPath: String, var link: String, var section: String?, var deepLink: String?, var isRandom: Boolean, var isRandomTarget: Boolean)
