package com.aldabex.mobile.common.ftrjobmanager
