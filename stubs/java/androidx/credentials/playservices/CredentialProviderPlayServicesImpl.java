// Stand-in for the Google sign-in provider behind androidx.credentials (Play services, in
// androidx.credentials:credentials-play-services-auth), a sign-in service that can't be had here.
// androidx.credentials finds it through the meta-data of the app manifest's
// CredentialProviderMetadataHolder service. It answers a Google ID token request with a credential
// for one local account: its e-mail is the system property coco.google.account (default
// player@example.com), its display name the part before '@', its id token made from the e-mail.
// With the property set empty there is no account, and every request fails as having no credential.
package androidx.credentials.playservices;

import android.content.Context;
import android.os.CancellationSignal;

import androidx.credentials.ClearCredentialStateRequest;
import androidx.credentials.CreateCredentialRequest;
import androidx.credentials.CreateCredentialResponse;
import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.CredentialOption;
import androidx.credentials.CredentialProvider;
import androidx.credentials.GetCredentialRequest;
import androidx.credentials.GetCredentialResponse;
import androidx.credentials.exceptions.ClearCredentialException;
import androidx.credentials.exceptions.CreateCredentialException;
import androidx.credentials.exceptions.CreateCredentialUnsupportedException;
import androidx.credentials.exceptions.GetCredentialException;
import androidx.credentials.exceptions.NoCredentialException;

import com.google.android.libraries.identity.googleid.GetGoogleIdOption;
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption;
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.concurrent.Executor;

public class CredentialProviderPlayServicesImpl implements CredentialProvider {

    public CredentialProviderPlayServicesImpl(Context context) {
    }

    @Override
    public boolean isAvailableOnDevice() {
        // Always true, unlike the Play services provider, which reports whether Play services can
        // be used on the device.
        return true;
    }

    @Override
    public void onGetCredential(Context context, GetCredentialRequest request, CancellationSignal cancellationSignal,
            Executor executor, CredentialManagerCallback<GetCredentialResponse, GetCredentialException> callback) {
        String email = System.getProperty("coco.google.account", "player@example.com");
        for (CredentialOption option : request.getCredentialOptions()) {
            if (!email.isEmpty()
                    && (option instanceof GetGoogleIdOption || option instanceof GetSignInWithGoogleOption)) {
                GoogleIdTokenCredential credential = new GoogleIdTokenCredential.Builder()
                        .setId(email)
                        .setDisplayName(email.split("@", 2)[0])
                        .setIdToken("local." + Base64.getUrlEncoder().withoutPadding()
                                .encodeToString(email.getBytes(StandardCharsets.UTF_8)))
                        .build();
                executor.execute(() -> callback.onResult(new GetCredentialResponse(credential)));
                return;
            }
        }
        executor.execute(() -> callback.onError(new NoCredentialException("no Google account for this request")));
    }

    @Override
    public void onCreateCredential(Context context, CreateCredentialRequest request,
            CancellationSignal cancellationSignal, Executor executor,
            CredentialManagerCallback<CreateCredentialResponse, CreateCredentialException> callback) {
        executor.execute(() -> callback.onError(new CreateCredentialUnsupportedException("not offered here")));
    }

    @Override
    public void onClearCredential(ClearCredentialStateRequest request, CancellationSignal cancellationSignal,
            Executor executor, CredentialManagerCallback<Void, ClearCredentialException> callback) {
        // Only reports success; the real provider also signs out of Google.
        executor.execute(() -> callback.onResult(null));
    }
}
