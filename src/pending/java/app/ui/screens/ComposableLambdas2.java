/*
 * Holds nine composable lambda singletons, each made once at class load with a fixed key and
 * tracking off. Six wrap ComposableSingletonsLambda instances 21 to 26, and three wrap
 * IndexedLambdaAlt instances 10 to 12. Only AddressCardLambda has a static getter; the others are
 * read through their public fields.
 */
package app.ui.screens;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableLambdas2 {
   public static final ComposableLambda ItemLambda = ComposableLambdaKt.composableLambdaInstance(1035019328, false, new IndexedLambdaAlt(10));
   public static final ComposableLambda HeaderLambda = ComposableLambdaKt.composableLambdaInstance(-1884673228, false, new ComposableSingletonsLambda(21));
   public static final ComposableLambda FooterLambda = ComposableLambdaKt.composableLambdaInstance(-1334324312, false, new ComposableSingletonsLambda(22));
   public static final ComposableLambda ButtonLambda = ComposableLambdaKt.composableLambdaInstance(-516428951, false, new ComposableSingletonsLambda(23));
   public static final ComposableLambda IconLambda = ComposableLambdaKt.composableLambdaInstance(-537365558, false, new ComposableSingletonsLambda(24));
   public static final ComposableLambda AddressCardLambda = ComposableLambdaKt.composableLambdaInstance(-676646682, false, new ComposableSingletonsLambda(25));
   public static final ComposableLambda EmptyStateLambda = ComposableLambdaKt.composableLambdaInstance(-501655070, false, new IndexedLambdaAlt(11));
   public static final ComposableLambda DialogLambda = ComposableLambdaKt.composableLambdaInstance(-1980559844, false, new ComposableSingletonsLambda(26));
   public static final ComposableLambda BannerLambda = ComposableLambdaKt.composableLambdaInstance(-103473710, false, new IndexedLambdaAlt(12));

   /**
    * Returns the same instance on every call, since the field is final and set once at class load.
    */
   public static ComposableLambda getAddressCardLambda() {
      return AddressCardLambda;
   }
}
