/*
 * Parses built-in ad waterfall configs from JSON text with Gson, one test and one production text
 * per distribution channel, and uses AppCommonConfig to pick one config of each kind for the
 * running channel. Each non-empty config lists its places in ad_list, with "main" holding
 * interstitial sources and "splash" holding open sources. WaterfallsManager.load reads a config of
 * this shape: it takes the entry whose ad_place matches, sorts ad_source by descending priority
 * and tries the SDK sources in that order, each for ad_config.timeout seconds. All values here are
 * top-level properties, so the first read of any one parses every JSON text and runs both channel
 * checks.
 */
package com.example.fob_ads_lib

import com.google.gson.Gson
import com.fenlabex.common.AppCommonConfig
import com.fenlabex.common.repo.model.AdsConfig

/**
 * Test config of the default channel. In each place the Union source (priority 255) is tried
 * before the topon one (254), and each gets 10 s before the next level starts. If both levels time
 * out, load reports LOAD_FAILED after about 20 s.
 */
val testLocalDataOfficial: AdsConfig = Gson().fromJson(
    """
    {
      "ad_list": [
        {
          "ad_source": [
            {
              "priority": 255,
              "unit_id": "UNION_TEST_INTERSTITIAL_ID",
              "ad_type": "interstitial",
              "ad_config": {
                "timeout": 10
              },
              "type": "Union",
              "ad_price": 0
            },
            {
              "priority": 254,
              "unit_id": "TOPON_TEST_INTERSTITIAL_ID",
              "ad_type": "interstitial",
              "ad_config": {
                "timeout": 10
              },
              "type": "topon",
              "ad_price": 0
            }
          ],
          "ad_place": "main"
        },
        {
          "ad_source": [
            {
              "priority": 255,
              "unit_id": "UNION_TEST_OPEN_ID",
              "ad_type": "open",
              "ad_config": {
                "timeout": 10
              },
              "type": "Union",
              "ad_price": 0
            },
            {
              "priority": 254,
              "unit_id": "TOPON_TEST_OPEN_ID",
              "ad_type": "open",
              "ad_config": {
                "timeout": 10
              },
              "type": "topon",
              "ad_price": 0
            }
          ],
          "ad_place": "splash"
        }
      ]
    }
""".trimIndent(), AdsConfig::class.java
)

/**
 * Test config of the Google channel. Its splash place adds a third source of type custom that
 * carries a picture and a link. load finds custom sources by AdSource.AdPlatform.CUSTOM; when this
 * one matches, load keeps it aside because its pic_url is not empty and leaves it out of the SDK
 * levels. Its empty unit_id is then never requested, and a timeout of 0 would fall back to
 * DEFAULT_TIMEOUT_SECONDS anyway. If neither SDK level caches an ad, load reports
 * ONLY_HAS_CUSTOM_NOT_NEED_LOAD, and showAds hands the picture and link to its callback with
 * SHOWED_CUSTOM.
 */
val testLocalDataGoogle: AdsConfig = Gson().fromJson(
    """
      {
        "ad_list": [
          {
            "ad_source": [
              {
                "priority": 255,
                "unit_id": "TOPON_GOOGLE_TEST_INTERSTITIAL_ID",
                "ad_type": "interstitial",
                "ad_config": {
                  "timeout": 10
                },
                "type": "topon",
                "ad_price": 0
              },
              {
                "priority": 254,
                "unit_id": "ca-app-pub-3940256099942544/1033173712",
                "ad_type": "interstitial",
                "ad_config": {
                  "timeout": 10
                },
                "type": "admob",
                "ad_price": 0
              }
            ],
            "ad_place": "main"
          },
          {
            "ad_source": [
              {
                "priority": 255,
                "unit_id": "TOPON_GOOGLE_TEST_OPEN_ID",
                "ad_type": "open",
                "ad_config": {
                  "timeout": 10
                },
                "type": "topon",
                "ad_price": 0
              },
              {
                "priority": 254,
                "unit_id": "ca-app-pub-3940256099942544/9257395921",
                "ad_type": "open",
                "ad_config": {
                  "timeout": 10
                },
                "type": "admob",
                "ad_price": 0
              },
              {
                "priority": 253,
                "unit_id": "",
                "ad_type": "open",
                "ad_config": {
                  "timeout": 0
                },
                "type": "custom",
                "ad_price": 0,
                "pic_url": "https://cdn.example/download/image/splash.png",
                "jump_url": "https://link.example/promo"
              }
            ],
            "ad_place": "splash"
          }
        ]
      }
    """.trimIndent(), AdsConfig::class.java
)

/**
 * Test config of the Huawei channel. Unlike the other places here, its splash place tries the
 * huawei source first and topon second, while main starts with topon. The uneven indentation does
 * no harm: trimIndent only strips the common leading spaces, and JSON ignores whitespace.
 */
val testLocalDataHuawei: AdsConfig = Gson().fromJson(
    """
        {
                  "ad_list": [
                    {
                      "ad_source": [
                        {
                          "priority": 255,
                          "unit_id": "TOPON_HUAWEI_TEST_INTERSTITIAL_ID",
                          "ad_type": "interstitial",
                          "ad_config": {
                            "timeout": 10
                          },
                          "type": "topon",
                          "ad_price": 0
                        },
                        {
                          "priority": 254,
                          "unit_id": "testb4znbuh3n2",
                          "ad_type": "interstitial",
                          "ad_config": {
                            "timeout": 10
                          },
                          "type": "huawei",
                          "ad_price": 0
                        }
                      ],
                      "ad_place": "main"
                    },
                    {
                      "ad_source": [
                        {
                          "priority": 255,
                          "unit_id": "testq6zq98hecj",
                          "ad_type": "open",
                          "ad_config": {
                            "timeout": 10
                          },
                          "type": "huawei",
                          "ad_price": 0
                        },
                        {
                          "priority": 254,
                          "unit_id": "TOPON_HUAWEI_TEST_OPEN_ID",
                          "ad_type": "open",
                          "ad_config": {
                            "timeout": 10
                          },
                          "type": "topon",
                          "ad_price": 0
                        }
                      ],
                      "ad_place": "splash"
                    }
                  ]
                }
    """.trimIndent(), AdsConfig::class.java
)

/**
 * Production config of the default channel, with the test order reversed: topon (255) comes before
 * Union (254) in both places. Gson skips JSON fields that have no matching AdsConfig property, and
 * a malformed text would throw while these properties are initialised.
 */
val localDataOfficial: AdsConfig = Gson().fromJson(
    """
    {
          "ad_list": [
            {
              "ad_source": [
                {
                  "priority": 255,
                  "unit_id": "TOPON_INTERSTITIAL_ID",
                  "ad_type": "interstitial",
                  "ad_config": {
                    "timeout": 10
                  },
                  "type": "topon",
                  "ad_price": 0
                },
                {
                  "priority": 254,
                  "unit_id": "UNION_INTERSTITIAL_ID",
                  "ad_type": "interstitial",
                  "ad_config": {
                    "timeout": 10
                  },
                  "type": "Union",
                  "ad_price": 0
                }
              ],
              "ad_place": "main"
            },
            {
              "ad_source": [
                {
                  "priority": 255,
                  "unit_id": "TOPON_OPEN_ID",
                  "ad_type": "open",
                  "ad_config": {
                    "timeout": 10
                  },
                  "type": "topon",
                  "ad_price": 0
                },
                {
                  "priority": 254,
                  "unit_id": "UNION_OPEN_ID",
                  "ad_type": "open",
                  "ad_config": {
                    "timeout": 10
                  },
                  "type": "Union",
                  "ad_price": 0
                }
              ],
              "ad_place": "splash"
            }
          ]
        }
""".trimIndent(), AdsConfig::class.java
)

/**
 * Production config of the Google channel. The admob levels have priorities 249 and 250, both
 * below topon's 255, so topon goes first in each place. The descending sort uses only the relative
 * order, so the gaps between priorities change nothing.
 */
val localDataGoogle: AdsConfig = Gson().fromJson(
    """
      {
        "ad_list": [
          {
            "ad_source": [
              {
                "priority": 255,
                "unit_id": "TOPON_GOOGLE_INTERSTITIAL_ID",
                "ad_type": "interstitial",
                "ad_config": {
                  "timeout": 10
                },
                "type": "topon",
                "ad_price": 0
              },
              {
                "priority": 249,
                "unit_id": "ADMOB_INTERSTITIAL_UNIT_ID",
                "ad_type": "interstitial",
                "ad_config": {
                  "timeout": 10
                },
                "type": "admob",
                "ad_price": 0
              }
            ],
            "ad_place": "main"
          },
          {
            "ad_source": [
              {
                "priority": 255,
                "unit_id": "TOPON_GOOGLE_OPEN_ID",
                "ad_type": "open",
                "ad_config": {
                  "timeout": 10
                },
                "type": "topon",
                "ad_price": 0
              },
              {
                "priority": 250,
                "unit_id": "ADMOB_OPEN_UNIT_ID",
                "ad_type": "open",
                "ad_config": {
                  "timeout": 10
                },
                "type": "admob",
                "ad_price": 0
              }
            ],
            "ad_place": "splash"
          }
        ]
      }
    """.trimIndent(), AdsConfig::class.java
)

// Empty JSON, so Gson yields null here
val localDataHuawei: AdsConfig? = Gson().fromJson(
    """

    """.trimIndent(), AdsConfig::class.java
)

/**
 * Production config for the running channel, with Google checked before Huawei. Because
 * localDataHuawei is nullable, this property is AdsConfig?, so readers must handle null on the
 * Huawei channel.
 */
val localData = if(AppCommonConfig.isGoogleChannel()) localDataGoogle else if(AppCommonConfig.isHuaweiChannel()) localDataHuawei else localDataOfficial

/**
 * Test config picked the same way as localData. Every branch here has the non-null type AdsConfig,
 * so unlike localData this property is never nullable.
 */
val testLocalData = if(AppCommonConfig.isGoogleChannel()) testLocalDataGoogle else if(AppCommonConfig.isHuaweiChannel()) testLocalDataHuawei else testLocalDataOfficial
