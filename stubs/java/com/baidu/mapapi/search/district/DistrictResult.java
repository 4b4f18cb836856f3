package com.baidu.mapapi.search.district;

/**
 * 百度地图检索 SDK 行政区检索结果的替身（真 SDK 仓库不提供）：应用不读其中任何内容。
 */
public class DistrictResult {
}
