/*
 * Response model that adds a single route id to RspBase's status fields.
 */
package com.belmemex.fenlabex.update;

public class LineInfo extends RspBase {
    public int id;   //线路id
}
