/*
 * Declares an empty type with no fields, constructors or methods of its own.
 */
package com.alteria.live.bean;

public class LivePusherConfig {
}
