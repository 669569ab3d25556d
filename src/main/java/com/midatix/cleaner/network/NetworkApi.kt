/*
 * Retrofit declaration of a single suspending POST that sends an integer key and a JSON string as
 * query parameters.
 */
package com.midatix.cleaner.network

import retrofit2.http.POST
import retrofit2.http.Query

interface NetworkApi {

    @POST("/dns-platform/imp/synCollectModel.do")
    suspend fun uploadData(@Query("androidKey") androidKey: Int,
                                    @Query("infoJson") infoJson: String): BaseResponseReturnValue<String>

}
