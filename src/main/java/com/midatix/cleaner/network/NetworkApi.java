package com.midatix.cleaner.network;

import j7.o_2;
import j7.t_2;

import s5.d_2;

public interface NetworkApi {

    @o_2("/dns-platform/imp/synCollectModel.do")
    Object uploadData(@t_2("androidKey") int androidKey,
                                    @t_2("infoJson") String infoJson,
                                    d_2<? super BaseResponseReturnValue<String>> continuation);

}
