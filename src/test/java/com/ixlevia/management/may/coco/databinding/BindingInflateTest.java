package com.ixlevia.management.may.coco.databinding;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.LayoutInflater;

import com.ixlevia.management.may.coco.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BindingInflateTest {
  @Test
  public void committedBindingInflatesItsLayoutWithTheIdsOfRJava() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    LayoutOkSpinBinding binding = LayoutOkSpinBinding.inflate(LayoutInflater.from(activity));
    assertEquals(R.id.tvMoney, binding.tvMoney.getId());
    assertEquals(R.id.rlRoot, binding.rlRoot.getId());
  }
}
