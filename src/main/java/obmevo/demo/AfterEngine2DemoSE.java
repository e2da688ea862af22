/*
 * Creates one instance of this demo, gives it a title and turns off resizing.
 */
package obmevo.demo;

import obmevo.a.a.a;

public class AfterEngine2DemoSE extends a
{
    public static void main(String[] args)
    {AfterEngine2DemoSE eng2demo = new AfterEngine2DemoSE();
     eng2demo.setTitle("After Engine 2 Demo");
     eng2demo.setResizable(false);}
}
