// Stand-in for the Play services credential provider's holder service
// (androidx.credentials:credentials-play-services-auth): never started, it only carries the
// manifest meta-data androidx.credentials.CREDENTIAL_PROVIDER_KEY that names the provider class.
package androidx.credentials.playservices;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class CredentialProviderMetadataHolder extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
