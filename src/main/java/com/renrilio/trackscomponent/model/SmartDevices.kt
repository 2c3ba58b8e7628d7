/*
 * Pairs a mutable Int icon value with a mutable String name.
 */
package com.renrilio.trackscomponent.model

public class SmartDevices(var deviceIcon: Int, var devicesName: String) {
}
