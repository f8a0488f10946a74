/*
 * Holds four nullable Integer values in public fields that the constructor sets and any caller can
 * reassign.
 */
package app.slither;

public class FourTuple {

    // Constructor
    public FourTuple(Integer first,Integer second, Integer third, Integer fourth)
    {
        this.first = first;
        this.third = third;
        this.second= second;
        this.fourth= fourth;
    }

    public Integer first;

    public Integer second;

    public Integer third;

    public Integer fourth;
}
