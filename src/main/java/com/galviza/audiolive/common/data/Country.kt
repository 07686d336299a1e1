/*
 * Plain holder for a country's codes, name, flag and group labels, each optional and null by
 * default.
 */
package com.galviza.audiolive.common.data

data class Country(
    val countryCode: String? = null,
    val phoneCode: String? = null,
    val countryName: String? = null,
    val flag: String? = null,
    val group: String? = null,
    val groupEn: String? = null,
) : IKeep
