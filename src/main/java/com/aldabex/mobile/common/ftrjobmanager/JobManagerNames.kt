package com.aldabex.mobile.common.ftrjobmanager

// The shrunk names under which the SDK's callers use the job manager (AldabexManager,
// ActionInvoker): g_2 the manager, j_2 the builder, k_2 a dependency requirement, h the helpers.
typealias g_2 = FTRJobManager
typealias j_2 = FTRJobBuilder
typealias k_2 = DependencyRequirement

object h {
    /** Makes the job wait for a validated network (without a time limit when timeout is null). */
    @JvmStatic
    fun b(builder: FTRJobBuilder, timeout: Long?) = builder.addConnectivityDependency(timeout)
}

/** The stage MdnsDiscoveryController runs the network state through. */
typealias d_2 = SwitchableFlow
