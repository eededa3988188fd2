/*
 * Checks the generated view-binding classes against their layouts. One binding is checked for ids
 * equal to those in R. Then every source file in the main databinding directory is loaded as a
 * class, its static inflate is called by reflection, and getRoot must not be null. Failures are
 * collected so a single run reports all of them.
 */
package com.ixlevia.management.may.coco.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;

import com.ixlevia.management.may.coco.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BindingInflateTest {
  @Test
  public void committedBindingInflatesItsLayoutWithTheIdsOfRJava() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    LayoutOkSpinBinding binding = LayoutOkSpinBinding.inflate(LayoutInflater.from(activity));
    assertEquals(R.id.tvMoney, binding.tvMoney.getId());
    assertEquals(R.id.rlRoot, binding.rlRoot.getId());
  }

  /** Every binding class of the source tree inflates its layout and finds all its views. */
  @Test
  public void everyBindingFindsAllItsViews() throws Exception {
    ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
    // The theme is set before setup so layouts that use AppCompat theme attributes can inflate.
    controller.get().setTheme(R.style.Theme_Management);
    LayoutInflater inflater = LayoutInflater.from(controller.setup().get());
    // The path is relative to the working directory; if it is missing, list returns null and the
    // loop throws.
    String[] sources = new File("src/main/java/com/ixlevia/management/may/coco/databinding").list();
    List<String> failures = new ArrayList<>();
    for (String source : sources) {
      // For example, "LayoutOkSpinBinding.java" becomes LayoutOkSpinBinding in this test's
      // package.
      String name = BindingInflateTest.class.getPackage().getName() + "." + source.replace(".java", "");
      try {
        Object binding = Class.forName(name).getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
        assertNotNull(name, binding.getClass().getMethod("getRoot").invoke(binding));
      } catch (InvocationTargetException e) {
        failures.add(name + ": " + e.getCause());
      } catch (ClassNotFoundException e) {
        failures.add(name + ": not compiled");
      }
    }
    assertTrue(failures.toString(), failures.isEmpty());
    // Pins the number of binding source files; adding or removing one means changing 76.
    assertEquals(76, sources.length);
  }
}
