package com.aldabex.mobile.common

/** A list that grows to fit: add(index, value) past the end pads the gap with nulls (the LZW dictionary). */
class GrowingList : ArrayList<Any?>() {
    override fun add(index: Int, element: Any?) {
        while (size < index) super.add(null)
        super.add(index, element)
    }
}
