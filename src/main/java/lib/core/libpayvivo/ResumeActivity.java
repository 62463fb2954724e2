/*
 * Started by VivoPay on alternate onResume calls (see the tests); finishing in onCreate means it
 * never stays visible.
 */
package lib.core.libpayvivo;

import android.app.Activity;
import android.os.Bundle;

/**
 * 恢复时打开的空页面：创建后立即关闭，使游戏的Activity再次恢复
 */
public class ResumeActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
