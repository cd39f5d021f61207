/*
 * Holds nine static values, built once when the class initializes. Each comes from
 * m1.r_2.composableLambdaInstance with its own fixed integer key, false, and an indexed
 * dispatcher.
 */
package app.ui.screens;

public abstract class ComposableLambdaHolder4 {
    /**
     * The first three fields use ComposableLambdaDispatcher with indexes 0 to 2. The remaining six
     * use IndexedLambdaAlt with indexes 13 to 18, so no two fields share a key or a dispatcher
     * index.
     */
    public static final m1.e_2 EmptyStateLambda = m1.r_2.composableLambdaInstance(957633325, false, new ComposableLambdaDispatcher(0));
    public static final m1.e_2 HeaderLambda = m1.r_2.composableLambdaInstance(-40179960, false, new ComposableLambdaDispatcher(1));
    public static final m1.e_2 FooterLambda = m1.r_2.composableLambdaInstance(-833138686, false, new ComposableLambdaDispatcher(2));
    public static final m1.e_2 ReportFormLambda = m1.r_2.composableLambdaInstance(940716804, false, new IndexedLambdaAlt(13));
    public static final m1.e_2 ConfirmLambda = m1.r_2.composableLambdaInstance(-1554812489, false, new IndexedLambdaAlt(14));
    public static final m1.e_2 CancelLambda = m1.r_2.composableLambdaInstance(-630209736, false, new IndexedLambdaAlt(15));
    public static final m1.e_2 ItemLambda = m1.r_2.composableLambdaInstance(85620252, false, new IndexedLambdaAlt(16));
    public static final m1.e_2 SectionLambda = m1.r_2.composableLambdaInstance(-646094599, false, new IndexedLambdaAlt(17));
    public static final m1.e_2 DividerLambda = m1.r_2.composableLambdaInstance(1098055237, false, new IndexedLambdaAlt(18));
}
