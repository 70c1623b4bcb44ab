/*
 * Holds up to three values in generic slots whose meaning depends on kind. Kind 3 is a keyset
 * builder (entries, annotations, optional primary id), kind 1 holds an intent's uri, action and
 * mime type, and kind 0 a context bundle. Kind 2 holds a root component that collects a
 * SignalRequest and signals before it creates a SignalComponent.
 */
package ads.banner;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.ads.nonagon.signalgeneration.zzae;
import com.google.android.gms.ads.nonagon.signalgeneration.zzg;
import com.google.android.gms.ads.nonagon.signalgeneration.zzh;

import java.lang.ref.WeakReference;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SignalBuilder implements zzg {
   // Selects which of the roles below this instance plays; the three slots hold that role's values.
   public int kind;
   public Object first;
   public Object second;
   public Object third;

   /**
    * Starts as kind 3 with an empty entry list, EMPTY annotations and no primary id.
    */
   public SignalBuilder() {
      kind = 3;
      first = new ArrayList<>();
      second = Annotations.EMPTY;
      third = null;
   }

   /**
    * One-shot: entries are nulled after success, so a second call throws IllegalStateException. A
    * non-null primary id must equal some entry's keyId, or GeneralSecurityException is thrown; a
    * null id skips the check. For example, id 7 with entries keyed 3 and 7 passes.
    */
   public final KeysetInfo build() throws GeneralSecurityException {
      if ((ArrayList) this.first == null) {
         throw new IllegalStateException("cannot call build() twice");
      }
      Integer primaryId = (Integer) this.third;
      check: {
         if (primaryId != null) {
            int id = primaryId;
            List entries = (ArrayList) this.first;
            int size = entries.size();
            for (int index = 0; index < size; index++) {
               if (((KeysetEntry) entries.get(index)).keyId == id) {
                  break check;
               }
            }
            throw new GeneralSecurityException("primary key ID is not present in entries");
         }
      }
      KeysetInfo info = new KeysetInfo((Annotations) second, Collections.unmodifiableList((ArrayList) this.first), (Integer) this.third);
      this.first = null;
      return info;
   }

   @Override
   public final String toString() {
      // Only kind 1 gets a custom form, appending uri, action and mimetype for each non-null slot
      // and then " }"; other kinds use Object.toString.
      switch (kind) {
         case 1: {
            StringBuilder builder = androidx.fragment.app.a1_2.j("NavDeepLinkRequest", "{");
            if ((Uri) first != null) {
               builder.append(" uri=");
               builder.append(String.valueOf((Uri) first));
            }
            if ((String) second != null) {
               builder.append(" action=");
               builder.append((String) second);
            }
            if ((String) third != null) {
               builder.append(" mimetype=");
               builder.append((String) third);
            }
            String text = builder.append(" }").toString();
            nullcheck.NullChecks.checkExpressionValue(text, "sb.toString()");
            return text;
         }
         default:
            return super.toString();
      }
   }

   public SignalBuilder(int kind, Object first, String second, String third) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
   }

   /**
    * Copies the intent's data, action and type into the three slots as kind 1.
    */
   public SignalBuilder(Intent intent) {
      this(1, intent.getData(), intent.getAction(), intent.getType());
   }

   public SignalBuilder(ContextBundle bundle) {
      kind = 0;
      first = (SdkConfig) bundle.config;
      second = (Context) bundle.context;
      third = (WeakReference) bundle.reference;
   }

   /**
    * Kind 2 leaves second and third null until zza and zzb fill them.
    */
   public SignalBuilder(RootComponent component) {
      kind = 2;
      this.first = component;
   }

   /**
    * Stores the request and returns this, so calls chain.
    */
   @Override
   public final zzg zza(SignalRequest request) {
      this.second = request;
      return this;
   }

   @Override
   public final zzg zzb(zzae signals) {
      this.third = signals;
      return this;
   }

   /**
    * zza and zzb must be called first. Both slots pass through requireSet, then the component is
    * made from first, third and second in that order.
    */
   @Override
   public final zzh zzc() {
      checks.Requirements.requireSet((SignalRequest) this.second, SignalRequest.class);
      checks.Requirements.requireSet((zzae) this.third, zzae.class);
      return new SignalComponent((RootComponent) this.first, (zzae) this.third, (SignalRequest) this.second);
   }
}
