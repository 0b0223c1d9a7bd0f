/*
 * One parsed rev_conf rule: event name, draw weight, pinned ad sources.
 */
package com.calmeno.fphh.adsheader.report

class RevConfItem(val name: String?, val rate: Double?, val fixed: List<String>?)
