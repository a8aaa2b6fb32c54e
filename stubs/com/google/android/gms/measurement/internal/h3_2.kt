// Stand-in for app measurement's job service host under its shrunk name (MultiTask kind 10): c
// finishes the job.
package com.google.android.gms.measurement.internal

interface h3_2 {
    fun c(params: android.app.job.JobParameters)
}
