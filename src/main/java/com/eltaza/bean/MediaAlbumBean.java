package com.eltaza.bean;

import com.eltaza.util.ParamBuilder;

public class MediaAlbumBean {

    public int[] rect; //宽高数组
    public String remind;
    public long id; //图片ID
    public String filePath; //图片路径
    public String compressFilePath; //压缩后图片路径
    /**
     * -1 marks size or duration not yet known, as distinct from a real 0.
     */
    public int size = -1; //文件大小
    public int time = -1; //录音时间
    public boolean isSelected; //图片是否选中
    public boolean isTakePhoto; //是否是拍照入口
    public ParamBuilder mParamBuilder; //图片选择 设置

}
