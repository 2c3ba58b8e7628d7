/*
 * Holds twelve mutable Int properties in four numbered groups per name, with no behavior beyond
 * the accessors Kotlin generates.
 */
package com.renrilio.trackscomponent.model

public class SkiTracksSummaryData(
        var skiField: Int,
        var skiField1:Int,
        var skiField2:Int,
        var skiField3:Int,
        var recordDate: Int,
        var recordDate1: Int,
        var recordDate2: Int,
        var recordDate3: Int,
        var statData: Int,
        var statData1: Int,
        var statData2: Int,
        var statData3: Int,
)
