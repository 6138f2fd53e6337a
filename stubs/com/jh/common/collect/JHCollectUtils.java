package com.jh.common.collect;

import com.jh.common.collect.db.task.bean.locationinfo.CollectLocationDto;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the analytics collection service: it keeps what it is given. */
public class JHCollectUtils {
    public static final List<CollectLocationDto> collected = new ArrayList<>();

    public static void collectData(CollectLocationDto dto) {
        collected.add(dto);
    }
}
