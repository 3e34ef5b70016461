/*
 * Adds a typed view lookup to any RecyclerView view holder.
 */
package com.ef.imageviewer

import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * Searches the holder's itemView; the caller's expected type fixes T.
 */
fun <T : View> RecyclerView.ViewHolder.findT(id: Int): T {
    return itemView.findViewById(id)
}
