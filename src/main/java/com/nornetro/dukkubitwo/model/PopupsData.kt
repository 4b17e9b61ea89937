/*
 * Holds one popup entry with brand, image path, action targets and text; only targetLink cannot be
 * null.
 */
package com.nornetro.dukkubitwo.model

data class PopupsData(var brand_name:String?,
                      var img_path:String?,
                      var action: String?,
                      var targetLink: String,
                      var targetCallApi:String?,
                      var targetAppAction:String?,
                      var text: String?)
