/*
 * Builds the address of a named image. Normally it points at the server's image path under the
 * configured base URL; in demo mode the name is returned unchanged.
 */
package de.solnovik.easystart.call;

import android.content.Context;
import android.text.TextUtils;

import de.solnovik.easystart.R;
import de.solnovik.easystart.demo.DemoController;
import de.solnovik.easystart.injection.Injector;

import javax.inject.Inject;

public class ImageUrlController
{

  private static final String WEBSERVICE_IMAGES = "/escw-application-server/rest/v1/images/";

  @Inject
  DemoController demoController;

  public ImageUrlController()
  {
    // Injection has to run here, before buildImageUrl reads demoController.
    Injector.getApplicationComponent().inject(this);
  }

  public String buildImageUrl(Context context, String imageName)
  {
    if (TextUtils.isEmpty(imageName))
      return null;

    if (demoController.isDemoMode())
      return imageName;

    // For example, the name "a.png" yields base_url followed by
    // /escw-application-server/rest/v1/images/a.png.
    return context.getString(R.string.base_url) + WEBSERVICE_IMAGES + imageName;
  }
}
