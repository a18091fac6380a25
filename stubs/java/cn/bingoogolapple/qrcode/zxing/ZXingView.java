// Stand-in for the BGAQRCode library (cn.bingoogolapple.qrcode), which no registry serves:
// the concrete scanner view the layout declares (camera: none, see QRCodeView).
package cn.bingoogolapple.qrcode.zxing;

import android.content.Context;
import android.util.AttributeSet;

import cn.bingoogolapple.qrcode.core.QRCodeView;

public class ZXingView extends QRCodeView {

    public ZXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
