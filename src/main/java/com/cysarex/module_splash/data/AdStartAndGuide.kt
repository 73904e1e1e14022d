package com.cysarex.module_splash.data

/**
 * What the splash screen shows: the start ad or the guide, the other one null.
 */
class AdStartAndGuide(var start: AdStartupBanner?, var guide: AdGuide?)
