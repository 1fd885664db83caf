/*
 * Converts a list of cast credits to and from a JSON string with Gson. fromJson uses a TypeToken
 * so elements come back as Cast objects, not generic maps; a null input string yields null.
 */
package app.json;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenlanex.data.model.credits.Cast;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class CastListJson {

    public static String toJson(List<Cast> orderDetailsArrayList) {
        Gson gson = new Gson();
        return gson.toJson(orderDetailsArrayList);
    }


    public static List<Cast> fromJson(String jsonString) {
        Type listType = new TypeToken<ArrayList<Cast>>() {
        }.getType();
        return new Gson().fromJson(jsonString, listType);
    }



}
