package com.ixverix.vicinity.ui.viewmodels

import android.net.Uri

/** Bytes for a picked attachment: the raw file for a video, a compressed image otherwise. */
fun mediaPayload(viewModel: ChatViewModel, isVideo: Boolean, uri: Uri): ByteArray? = if (isVideo) viewModel.readAllBytes(uri) else viewModel.compressImage(uri)
