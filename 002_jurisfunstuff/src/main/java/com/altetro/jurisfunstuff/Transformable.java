/*
 * Stores a player's disguise: impersonated id, shown name, arm style; transform replaces all
 * three.
 */
package com.altetro.jurisfunstuff;

public interface Transformable {
    String juris_fun_stuff$transformationId();

    String juris_fun_stuff$transformationName();

    boolean juris_fun_stuff$smallArms();

    void juris_fun_stuff$transform(String id, String name, boolean smallArms);
}
