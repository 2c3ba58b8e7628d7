// Data-binding variable ids of this module's layouts (the class the data-binding compiler generates).
// All modules of the app share one id space: the ids 0-138 are those of AppDataBinderMapper's BrNames
// table, which the generated bindings compare against; names the bindings use beyond it follow from 139.
package com.renrilio.goskibase;

public class BR {
    /**
     * Id 0 stands for all variables at once, so passing it asks a binding to refresh every
     * variable.
     */
    public static final int _all = 0;
    public static final int payViewModel = 85;
    public static final int typeViewModel = 132;
    public static final int viewModel = 136;
    public static final int webViewModel = 138;
    /**
     * The only id here above 138, so it comes from the range after the BrNames table.
     */
    public static final int popupViewModel = 207;
}
