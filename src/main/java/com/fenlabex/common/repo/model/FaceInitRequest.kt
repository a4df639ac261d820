/*
 * Request body carrying the certificate name and number used to start a face verification.
 */
package com.fenlabex.common.repo.model

class FaceInitRequest(
    val cert_name: String,
    val cert_no: String
) : BaseRequest()
