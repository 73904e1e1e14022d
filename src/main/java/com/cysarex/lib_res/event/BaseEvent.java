/*
 * An empty class with no fields or methods, usable as a common event type.
 */
package com.cysarex.lib_res.event;

public class BaseEvent {
}
