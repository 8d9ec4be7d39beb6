/*
 * Holds the values collected by an account-creation form: first and last name, email, password,
 * arrival date or age, planning stage, road ahead, sentiment and a multiple-babies flag. Each
 * setter stores its argument as given, with no validation or conversion, so every String field
 * stays null until its setter runs.
 */
package st.babyli.babylist.data;

public class CreateAccountFormData
{
    private String arrivalAge;
    private String arrivalDate;
    private String email;
    private String firstName;
    private String lastName;
    /**
     * Primitive, so it reads false when never set, unlike the String fields, which read null.
     */
    private boolean isMultipleBabies;
    private String password;
    private String planningStage;
    private String roadAhead;
    private String sentiment;

    public String getArrivalAge()
    {
        return arrivalAge;
    }

    public String getArrivalDate()
    {
        return arrivalDate;
    }

    public String getEmail()
    {
        return email;
    }

    public String getFirstName()
    {
        return firstName;
    }

    public String getLastName()
    {
        return lastName;
    }

    public String getPassword()
    {
        return password;
    }

    public String getPlanningStage()
    {
        return planningStage;
    }

    public String getRoadAhead()
    {
        return roadAhead;
    }

    public String getSentiment()
    {
        return sentiment;
    }

    public boolean isMultipleBabies()
    {
        return isMultipleBabies;
    }

    public void setArrivalAge(String arrivalAge)
    {
        this.arrivalAge = arrivalAge;
    }

    public void setArrivalDate(String arrivalDate)
    {
        this.arrivalDate = arrivalDate;
    }

    public void setEmail(String email)
    {
        this.email = email;
    }

    public void setFirstName(String firstName)
    {
        this.firstName = firstName;
    }

    public void setLastName(String lastName)
    {
        this.lastName = lastName;
    }

    /**
     * The setter drops the "is" prefix, while the matching getter is isMultipleBabies.
     */
    public void setMultipleBabies(boolean multipleBabies)
    {
        isMultipleBabies = multipleBabies;
    }

    public void setPassword(String password)
    {
        this.password = password;
    }

    public void setPlanningStage(String planningStage)
    {
        this.planningStage = planningStage;
    }

    public void setRoadAhead(String roadAhead)
    {
        this.roadAhead = roadAhead;
    }

    public void setSentiment(String sentiment)
    {
        this.sentiment = sentiment;
    }
}
