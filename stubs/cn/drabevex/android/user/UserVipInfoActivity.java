// Stand-in for the VIP/billing page: shows its layout with the user as not VIP and sells nothing.
package cn.drabevex.android.user;

import android.os.Bundle;
import android.view.View;

import cn.drabevex.easyandroid.EasyActivity;
import cn.drabevex.easyandroid.view.titlebar.TitleBar;
import cn.drabevex.nianzhu.databinding.UserVipInfoActivityBinding;

public class UserVipInfoActivity extends EasyActivity {
    private UserVipInfoActivityBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = UserVipInfoActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleBar.setLeftAction(new TitleBar.BackAction(this));
        binding.refreshLayout.setRefreshEnabled(false);
        // The layout shows the user as 普通用户 (not VIP)
        // No billing here: nothing to buy
        binding.buyNowLayout.setVisibility(View.GONE);
    }
}
