/*
 * Response holder with a status string and a result map from keys to lists of string maps.
 */
package com.melteto.yongche.entity;

import java.util.List;
import java.util.Map;

public class Advertising {
    public String status;
    public Map<String,List<Map<String,String>>> result;
}
