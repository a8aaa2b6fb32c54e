package app.form

public class FormResponseHolder(bldr: org.bouncycastle.jcajce.util.a_2) {

    /**
     * The cast runs at construction, so a wrong type in b fails immediately.
     */
    public val state: FormResponseState = bldr.b as FormResponseState
}
